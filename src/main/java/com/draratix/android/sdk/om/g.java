package com.draratix.android.sdk.om;

import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

/**
 * Interface for attaching an OMID ad session to a web view or video view and marking friendly
 * obstructions.
 */
public interface g {

    public com.draratix.android.sdk.tracking.a a(float volume);

    public void a();

    public void a(View view);

    public void a(View view, com.iab.omid.library.jungroup.adsession.FriendlyObstructionPurpose obstructionPurpose, String reason);

    public void a(WebView webView, String customData);

    public boolean a(VideoView videoView, com.draratix.android.sdk.model.vast.a ad, String customReferenceData);

    public void b();
}
