package core;

import androidx.annotation.NonNull;

/**
 * The tag a component logs under. The one logger-name type of the project: {@code core.Logger} and
 * {@code common.Logger} name the same thing.
 */
public final class LogTag {
	@NonNull
	public final String name;

	public LogTag(@NonNull final String name) {
		this.name = name;
	}

	@NonNull
	@Override
	public String toString() {
		return name;
	}
}
