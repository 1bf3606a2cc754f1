/* Stand-in for the RenlaRix ads SDK's VAST player (not on any registry): called members only. */
package com.renlarix.vast.player.model.vo.verification;

public enum VastVerificationResourceType { JAVASCRIPT }
