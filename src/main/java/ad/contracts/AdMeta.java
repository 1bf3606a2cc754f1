package ad.contracts;

/**
 * Immutable container of metadata associated with an advertisement.
 */
public final class AdMeta {

	public final String primaryId;

	public final String secondaryId;

	public final String label;

	public final String url;

	/**
	 * Priority is a boxed Integer and may be null. Unboxing it without a check throws
	 * NullPointerException.
	 */
	public final Integer priority;

	/**
	 * Creates a new immutable advertisement metadata container.
	 *
	 * @param primaryId   primary identifier.
	 * @param secondaryId secondary identifier.
	 * @param label       label.
	 * @param url         associated URL.
	 * @param priority    priority.
	 */
	public AdMeta(
			final String primaryId,
			final String secondaryId,
			final String label,
			final String url,
			final Integer priority
	) {
		// No argument is checked, so any field may hold null.
		this.primaryId = primaryId;
		this.secondaryId = secondaryId;
		this.label = label;
		this.url = url;
		this.priority = priority;
	}
}
