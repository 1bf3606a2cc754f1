/*
 * Declares a cross-promo activity that adds nothing to BaseCrossPromoActivity.
 */
package com.lorrafen.crosspromo.ui

import crosspromo.BaseCrossPromoActivity

internal class DialogCrossPromoActivity : BaseCrossPromoActivity()
