// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): a UI element that runs queued actions.
package us.zoom.androidlib.util;

public interface IUIElement {
}
