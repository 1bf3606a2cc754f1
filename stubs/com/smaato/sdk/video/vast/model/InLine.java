// Stand-in for Smaato's com.smaato.sdk.video.vast.model.InLine (a VAST InLine element and its builder).
package com.smaato.sdk.video.vast.model;

public class InLine {
    public static class Builder {
    }
}
