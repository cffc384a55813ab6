// Stand-in for Fast Android Networking: a failed request (network error, HTTP error or bad JSON).
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
