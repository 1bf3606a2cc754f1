// Stand-in for Smaato's com.smaato.sdk.video.vast.parser.ParseResult (a parsed VAST element).
package com.smaato.sdk.video.vast.parser;

public class ParseResult {
}
