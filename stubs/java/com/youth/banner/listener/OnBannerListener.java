// Stand-in for Banner 1.4 (youth) (not served by any registry here): only the members this app calls.
package com.youth.banner.listener;

/**
 * Told the position of a tapped banner page.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
