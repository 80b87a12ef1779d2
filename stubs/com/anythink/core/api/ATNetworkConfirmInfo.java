// Stand-in for TopOn's ATNetworkConfirmInfo, from an ad SDK that no registry serves: the stand-in
// asks no download confirmation, so it holds nothing.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
