/*
 * A WebView that, outside the layout editor, turns on JavaScript and third-party cookies, turns
 * off file access and zoom controls, and routes page events to a WebChromeHandler. openFileChooser
 * opens the system image picker from the activity that created the view and holds the page's
 * callback until a result arrives under requestCode. The view also exposes a live list of
 * permitted hostnames and a progress callback that other code sets.
 */
package com.evtara.allinonevideodownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Objects;

import app.core.WebChromeHandler;
import app.core.PageCallback;

import ui.StringResolver;

public final class CustomWebView extends WebView {
    /**
     * Weak so the view does not keep its activity alive; null when the view was built with a
     * non-activity context, in which case no picker opens.
     */
    public WeakReference activityRef;
    /**
     * Starts empty; getPermittedHostnames hands out this same list, so entries are added through
     * it.
     */
    public final LinkedList<String> permittedHostnames;
    public PageCallback progressUpdateInterface;

    public static final StringResolver fileChooserResolver = new StringResolver(null, 25);

    /**
     * Pending file-chooser callback; it is answered with null before being replaced by a newer
     * one.
     */
    public ValueCallback filePathCallback;
    /**
     * The hosting activity receives the picker result under this code, 999.
     */
    public int requestCode;
    /**
     * Lower-case three-letter ISO 639-2 code of the default locale, such as "eng"; empty when the
     * locale has none.
     */
    public String language;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.requestCode = 999;
        this.permittedHostnames = new LinkedList<>();
        // isInEditMode is true inside the layout editor, where all WebView setup is skipped.
        if (!this.isInEditMode()) {
            if (context instanceof Activity) {
                this.activityRef = new WeakReference(context);
            }

            String tmplang;
            try {
                String defaultLang = Locale.getDefault().getISO3Language();
                tmplang = defaultLang.toLowerCase(Locale.ROOT);
            } catch (MissingResourceException ex) {
                tmplang = "";
            }

            this.language = tmplang;
            WebSettings webSettings = this.getSettings();
            webSettings.setAllowFileAccess(false);
            webSettings.setBuiltInZoomControls(false);
            webSettings.setJavaScriptEnabled(true);
            CookieManager cookieManager = CookieManager.getInstance();
            // Applies to this view only; the cookie manager itself is shared by every WebView in
            // the process.
            cookieManager.setAcceptThirdPartyCookies(this, true);

            this.setWebChromeClient(new WebChromeHandler(this, 0));
        }
    }

    public final void setProgressUpdateInterface(PageCallback mInterface) {
        this.progressUpdateInterface = mInterface;
    }

    /**
     * Chooser title. Any exception from the resolver is swallowed, and the English fallback below
     * is returned, as it is when no check matches.
     */
    private final String getFileUploadPromptLabel() {
        try {
            if (Objects.equals(this.language, "")) return StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
            if (Objects.equals(this.language, "")) return
                StringResolver.resolveString("");
        } catch (Exception ignored) { }

        return "Choose a file";
    }

    /**
     * Answers the earlier pending callback with null first, because WebView expects one reply per
     * file request.
     */
    public final void openFileChooser(ValueCallback filePathCallback, boolean allowMultiple) {
        if (this.filePathCallback != null) {
            ValueCallback valueCallback = this.filePathCallback;

            valueCallback.onReceiveValue(null);
        }

        this.filePathCallback = filePathCallback;
        Activity activity = null;

        // If the activity was collected or never set, the new callback is stored but no picker
        // opens, so it waits until the next call replaces it.
        if (this.activityRef != null) {
            activity = (Activity) this.activityRef.get();
        }

        if (activity != null) {
            Intent fileChooserIntent = new Intent("android.intent.action.GET_CONTENT");
            fileChooserIntent.addCategory("android.intent.category.OPENABLE");
            if (allowMultiple) {
                fileChooserIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
            }

            // Only image types are offered, even when multiple selection is allowed.
            fileChooserIntent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(fileChooserIntent, getFileUploadPromptLabel()), this.requestCode);
        }

    }

    /**
     * Returns the field itself, not a copy, so callers' changes affect this view.
     */
    public final List<String> getPermittedHostnames() {
        return this.permittedHostnames;
    }
}
