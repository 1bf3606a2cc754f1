/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.model.vo;

public enum VastResourceType { STATIC, IFRAME, HTML }
