package app.bridge;

import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.draganddrop.DragAndDropTarget;

/**
 * Provides an empty static handler for each DragAndDropTarget event, from drag start through drop
 * and drag end. None of them reads the target or the event, so calling any of them has no effect.
 */
public abstract class DragAndDropTargetStubs {
    public static void onDragStarted(DragAndDropTarget target, DragAndDropEvent event) {
    }
    public static void onDragEntered(DragAndDropTarget target, DragAndDropEvent event) {
    }
    public static void onDragMoved(DragAndDropTarget target, DragAndDropEvent event) {
    }
    public static void onDragExited(DragAndDropTarget target, DragAndDropEvent event) {
    }
    /**
     * Returns nothing, so unlike a handler with a result it cannot report whether the drop was
     * taken.
     */
    public static void onDropped(DragAndDropTarget target, DragAndDropEvent event) {
    }
    public static void onDragEnded(DragAndDropTarget target, DragAndDropEvent event) {
    }
}
