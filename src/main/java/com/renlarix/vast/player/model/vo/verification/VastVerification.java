/*
 * Parses one verification element of a VAST document into a value holder: the vendor attribute,
 * tracking events from a TrackingEvents child, a JavaScriptResource child as the resource, and the
 * text of VerificationParameters. All parsing happens in the constructor, and no other method
 * assigns a field. Event lookups go through VastEventSelector, which receives this object and
 * reads its event set, and any failure is rethrown unchecked.
 */
package com.renlarix.vast.player.model.vo.verification;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlarix.vast.player.model.VastEvent;
import com.renlarix.vast.player.model.VastEventSelector;
import com.renlarix.vast.player.model.VastUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;

import org.w3c.dom.Node;

public class VastVerification implements VastEvent.VastEventOwner {
    @Nullable
    private final String vendor;
    /**
     * Set together, and only when a JavaScriptResource child exists; with no such child both
     * remain null.
     */
    @Nullable private VastVerificationResourceType resourceType;
    @Nullable private VastBaseVerificationResource resource;
    @Nullable private final String verificationParameters;
    /**
     * Filled once by parseTrackingEventsNode. As a HashSet it drops events equal to one already
     * added and keeps no order, and getAllEvents hands out this same set.
     */
    @NonNull private final Set<VastEvent> events = new HashSet<>();

    public VastVerification(XPath xPath, Node verificationNode) throws Throwable {
        vendor = VastUtils.getStringNodeAttribute("vendor", verificationNode);
        // Relative XPath against the verification node, so only a direct TrackingEvents child
        // matches; without one the event set stays empty.
        final Node trackingEventsNode = (Node)xPath.evaluate("TrackingEvents", verificationNode, XPathConstants.NODE);
        if (trackingEventsNode != null) {
            parseTrackingEventsNode(xPath, trackingEventsNode);
        }
        final Node javaScriptResourceNode = (Node)xPath.evaluate("JavaScriptResource", verificationNode, XPathConstants.NODE);
        if (javaScriptResourceNode != null) {
            resource = new VastJavaScriptResource(javaScriptResourceNode);
            resourceType = VastVerificationResourceType.JAVASCRIPT;
        }
        final Node verificationParametersNode = (Node)xPath.evaluate("VerificationParameters", verificationNode, XPathConstants.NODE);
        if (verificationParametersNode != null) {
            verificationParameters = VastUtils.getElementValue(verificationParametersNode);
        } else {
            verificationParameters = null;
        }
    }

    private void parseTrackingEventsNode(XPath xPath, Node trackingEventsNode) throws Throwable {
        VastUtils.addVastEvents(this, events, VastEvent.EventType.Tracking, xPath, trackingEventsNode);
    }

    @Override
    public Set<VastEvent> getAllEvents() {
        return events;
    }

    @Override
    public final List getEvents(VastEvent.EventType eventType) {
        try {
            return VastEventSelector.selectEvents(this, eventType);
        } catch (Throwable throwable) {
            // The interface method declares no checked exceptions, so selector failures of any
            // kind leave through sneakyThrow exactly as thrown.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final List getEvents(VastEvent.EventType eventType, String assetId) {
        try {
            return VastEventSelector.selectEventsForAsset(this, eventType, assetId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Nullable
    public VastBaseVerificationResource getResource() {
        return resource;
    }

    @Nullable
    public VastVerificationResourceType getResourceType() {
        return resourceType;
    }

    @Nullable
    public String getVendor() {
        return vendor;
    }

    @Nullable
    public String getVerificationParameters() {
        return verificationParameters;
    }

    // Rethrows the given throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure turns the cast into a no-op, so the original throwable propagates; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
