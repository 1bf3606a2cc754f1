/*
 * Log message built on demand. For example, reason "not attached" and description "ad" give "Show
 * wasn't tracked: not attached - ad".
 */
package app.visibility;

import util.MessageSupplier;

// 1, 2, 4, 5 and 6: a check of the ad view itself failed
public final class ViewCheckFailure implements MessageSupplier {
    public final String reason;
    public final String description;

    public ViewCheckFailure(String reason, String description) {
        this.reason = reason;
        this.description = description;
    }

    @Override
    public Object get() {
        return "Show wasn't tracked: " + reason + " - " + description;
    }
}
