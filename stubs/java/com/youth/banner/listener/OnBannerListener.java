// Stand-in for the youth Banner 1.4 library's OnBannerListener (not served here): a tap on the banner,
// with the 0-based position of the image shown.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
