package mvvm;

/**
 * A toolbar menu entry of a view model. An imageId of 0 means no icon, and a null caption means
 * no text.
 */
public class Action {

    public interface ActionHandler {
        void invoke(Action action);
    }

    private int imageId;
    private String caption;
    private ActionHandler handler;

    public Action(int imageId, String caption, ActionHandler handler) {
        this.imageId = imageId;
        this.caption = caption;
        this.handler = handler;
    }

    public int getImageId() {
        return imageId;
    }

    public String getCaption() {
        return caption;
    }

    public ActionHandler getHandler() {
        return handler;
    }
}
