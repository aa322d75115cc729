/*
 * Subscribes to SmileManager's key-press event and shows a key-press notification naming the Smile
 * when the pressing device is stored and reports exactly two presses.
 */
package com.gardefen.smile.ble;

import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.notifications.SmileNotificationManager;
import com.gardefen.smile.utils.Event;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmileKeyPressedTask {

    static final String TAG = "SmileKeyPressedTask";

    /**
     * Initialised with the class; the constructor subscribes the handler, so nothing is received
     * until the class is first used.
     */
    private static SmileKeyPressedTask ourInstance = new SmileKeyPressedTask();
    private Logger log = LoggerFactory.getLogger(getClass());

    private SmileKeyPressedTask() {
        SmileManager.getInstance().smileKeyPresedEvent.addHandler(keyPressedHandler);
    }

    Event.EventHandler<SmileKeyPressedArgs> keyPressedHandler = new Event.EventHandler<SmileKeyPressedArgs>() {
        @Override
        public boolean handle(SmileKeyPressedArgs args) {
            log.info("Smile key pressed:" + args.getSmileId());

            Smile smile = DataManager.getSharedInstance().loadSmileForIdentifier(args.getSmileId());

            // Example: a stored Smile with count 1 or 3 gives no notification, nor does any count
            // from an unknown identifier.
            if (smile != null && args.count == 2) {
                log.info("notifySmileKeypressed:" + smile.getName());

                SmileNotificationManager.getInstance().notifySmileKeypressed(smile.getName());
            }
            return false;
        }
    };

    public static SmileKeyPressedTask getInstance() {
        return ourInstance;
    }
}
