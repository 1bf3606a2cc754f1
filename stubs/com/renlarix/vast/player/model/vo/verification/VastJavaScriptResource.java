/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.model.vo.verification;

import com.renlarix.vast.player.model.VastUtils;

import org.w3c.dom.Node;

/** A JavaScriptResource element: the script URL and its API framework ("omid"...). */
public final class VastJavaScriptResource extends VastBaseVerificationResource {
    public final String apiFramework;

    public VastJavaScriptResource(Node node) {
        super(VastUtils.getElementValue(node));
        apiFramework = VastUtils.getStringNodeAttribute("apiFramework", node);
    }
}
