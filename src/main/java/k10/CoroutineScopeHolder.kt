package k10

import kotlinx.coroutines.CoroutineScope

/** The scope that a template's event dispatch runs in. */
class CoroutineScopeHolder(scope: CoroutineScope) : CoroutineScope by scope
