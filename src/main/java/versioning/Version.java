/*
 * Orders dotted versions by comparing their parts as integers. The shorter version is padded with
 * zeros, and an unparsable part reads as 0. So "1.2" equals "1.2.0", and "1.10" sorts after "1.9".
 */
package versioning;

import androidx.annotation.NonNull;

/** A dotted version ("1.2.10"), ordered number by number; a missing part counts as 0. */
public final class Version implements Comparable<Version> {
	@NonNull
	public final String name;

	public Version(@NonNull final String name) {
		this.name = name;
	}

	@Override
	public int compareTo(@NonNull final Version other) {
		final String[] a = name.split("\\.");
		final String[] b = other.name.split("\\.");
		for (int i = 0; i < Math.max(a.length, b.length); i++) {
			final int cmp = Integer.compare(part(a, i), part(b, i));
			if (cmp != 0) {
				return cmp;
			}
		}
		return 0;
	}

	private static int part(final String[] parts, final int i) {
		try {
			// A part such as "beta" counts as 0, so "1.beta" compares equal to "1".
			return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
		} catch (final NumberFormatException e) {
			return 0;
		}
	}

	@NonNull
	@Override
	public String toString() {
		return name;
	}
}
