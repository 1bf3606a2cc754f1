// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.InLineParser: its R8 bridge f, reached only by
// a merged branch of ad.inventory.AdStoreCallback. The stand-in parses nothing.
package com.smaato.sdk.video.vast.parser;

import com.smaato.sdk.video.vast.model.InLine;

import java.util.List;

public final class InLineParser {
    public static void f(InLine.Builder builder, List errors, ParseResult result) {
    }
}
