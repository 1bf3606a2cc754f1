package playable

/** Something that a playable is loaded from. */
interface PlayableSource {
    val playableUrl: String
}
