/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.model;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.util.Set;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/** The player's shared Volley queue and its XML helpers. */
public final class VastUtils {
    private static RequestQueue queue;

    private VastUtils() {}

    public static synchronized void addToRequestQueue(Context context, Request<?> request) {
        if (queue == null) {
            queue = new RequestQueue(new DiskBasedCache(context.getCacheDir()), new BasicNetwork(new HurlStack()));
            queue.start();
        }
        queue.add(request);
    }

    /** The attribute's value, or null when the node has none. */
    public static String getStringNodeAttribute(String name, Node node) {
        Node attribute = node.getAttributes() == null ? null : node.getAttributes().getNamedItem(name);
        return attribute == null ? null : attribute.getNodeValue();
    }

    /** The element's text (CDATA included), trimmed. */
    public static String getElementValue(Node node) {
        return node.getTextContent() == null ? null : node.getTextContent().trim();
    }

    /** Adds an event of the kind for each child element with a URL, named by its "event" attribute. */
    public static void addVastEvents(VastEvent.VastEventOwner owner, Set<VastEvent> events, VastEvent.EventType type,
                                     XPath xPath, Node parent) throws Exception {
        NodeList nodes = (NodeList) xPath.evaluate("*", parent, XPathConstants.NODESET);
        for (int i = 0; i < nodes.getLength(); i++) {
            String url = getElementValue(nodes.item(i));
            if (url != null && !url.isEmpty()) {
                events.add(new VastEvent(type, getStringNodeAttribute("event", nodes.item(i)), url));
            }
        }
    }
}
