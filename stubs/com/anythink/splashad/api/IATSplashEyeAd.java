// Stand-in for TopOn's IATSplashEyeAd, from an ad SDK that no registry serves: the small ad that
// may stay after a splash; the stand-in never makes one.
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
