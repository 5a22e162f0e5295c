/*
 * Supplies an optional WebView and a required container ViewGroup, each typed by the implementer.
 */
package app.core;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface WebViewHolder<T extends WebView, V extends ViewGroup> {

    @Nullable
    T getWebView();

    @NonNull
    V getContainer();

}
