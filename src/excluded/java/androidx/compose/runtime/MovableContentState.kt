/*
 * Holds a SlotTable and pulls movable content out of it. extractNestedStates keeps only references
 * whose anchors this table owns and sorts them by slot position. It then walks one SlotWriter
 * through the table in that order, opening each reference's parent group and extracting the
 * content there into a new MovableContentState. The companion helpers steer the writer: one leaves
 * groups that end at or before a target index, and the other descends to the group at an index and
 * opens it.
 */
package androidx.compose.runtime

import androidx.collection.MutableObjectList
import androidx.collection.ObjectList
import androidx.collection.ScatterMap
import androidx.collection.emptyScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.sortedBy

@InternalComposeApi
class MovableContentState(internal val slotTable: SlotTable) {

    companion object {
        // Leaves groups until the writer is inside the group that contains index.
        private fun closeToGroupContaining(writer: SlotWriter, index: Int) {
            while (true) {
                // Stops at the root (parent below 0) or once the current group's end passes index;
                // e.g. a group ending at 10 is left for index 10 but kept for index 9.
                if (writer.parent >= 0 && writer.currentGroupEnd <= index) {
                    // endGroup is called only after skipToGroupEnd has moved past the group's
                    // remaining content.
                    writer.skipToGroupEnd()
                    writer.endGroup()
                } else {
                    break
                }
            }
        }

        // Walks down to the group at index and opens it.
        private fun openParent(writer: SlotWriter, index: Int) {
            closeToGroupContaining(writer, index)

            while (true) {
                if (writer.currentGroup != index && !writer.isGroupEnd) {
                    // A sibling whose range holds index is entered, and any other sibling is
                    // skipped whole.
                    if (index < writer.nextGroup) {
                        writer.startGroup()
                    } else {
                        writer.skipGroup()
                    }
                } else {
                    break
                }
            }

            // Reaching the parent's end without landing on index means the table lacks the
            // expected shape.
            if (writer.currentGroup != index) {
                composeImmediateRuntimeError("Unexpected slot table structure")
            }
            writer.startGroup()
        }
    }

    internal fun extractNestedStates(
        applier: Applier<*>,
        references: ObjectList<MovableContentStateReference>
    ): ScatterMap<MovableContentStateReference, MovableContentState> {
        // Reuses the given list when every anchor is owned, so the common case allocates no copy.
        val ownedReferences = let {
            val refsSize = references.size
            var allOwned = true

            for (i in (0 until refsSize)) {
                if (!slotTable.ownsAnchor(references[i].anchor)) {
                    allOwned = false
                    break
                }
            }
            if (allOwned) {
                references
            } else {
                val filtered = MutableObjectList<MovableContentStateReference>()
                val sourceRefsSize = references.size

                for (i in (0 until sourceRefsSize)) {
                    val ref = references[i]
                    if (slotTable.ownsAnchor(ref.anchor)) {
                        filtered.add(ref)
                    }
                }
                filtered
            }
        }

        val sortedReferences = ownedReferences.sortedBy { slotTable.anchorIndex(it.anchor) }
        // With nothing to extract, no writer is opened.
        if (sortedReferences.isEmpty()) {
            return emptyScatterMap()
        }

        val result = mutableScatterMapOf<MovableContentStateReference, MovableContentState>()
        val writer = slotTable.openWriter()
        try {
            val sortedRefsSize = sortedReferences.size

            for (i in (0 until sortedRefsSize)) {
                val ref = sortedReferences[i]
                val anchor = ref.anchor
                val index = writer.anchorIndex(anchor)
                val parentIndex = writer.parent(index)

                closeToGroupContaining(writer, parentIndex)
                openParent(writer, parentIndex)
                // Moves from the parent's first child to the referenced group itself.
                writer.advanceBy(index - writer.currentGroup)

                val newState = extractMovableContentAtCurrent(ref.composition, ref, writer, applier)
                result[ref] = newState
            }

            // Ends every group still open before the writer is closed.
            closeToGroupContaining(writer, Int.MAX_VALUE)
        } catch (e: Throwable) {
            // A failure closes the writer with false and rethrows; close(true) runs only after all
            // extractions succeed.
            writer.close(false)
            throw e
        }
        writer.close(true)
        return result
    }
}
