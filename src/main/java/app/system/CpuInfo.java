/*
 * Holds the processor count the runtime reports, read once when the class is first initialized.
 */
package app.system;

public abstract class CpuInfo {
    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
