/*
 * Subscribes to SmileManager's motion event and shows a motion notification naming the Smile when
 * the identifier belongs to a stored Smile whose phone motion alarm is enabled.
 */
package com.gardefen.smile.ble;

import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.notifications.SmileNotificationManager;
import com.gardefen.smile.utils.Event;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmileMotionTask {

    static final String TAG = "SmileMotionTask";

    /**
     * Initialised with the class; constructing it registers the handler, so motion events are
     * handled only after the class is first used.
     */
    private static SmileMotionTask ourInstance = new SmileMotionTask();
    private Logger log = LoggerFactory.getLogger(getClass());

    private SmileMotionTask() {
        SmileManager.getInstance().smileMotionEvent.addHandler(smileMotionHandler);
    }

    Event.EventHandler<String> smileMotionHandler = new Event.EventHandler<String>() {
        @Override
        public boolean handle(String identifier) {
            log.info("Smile motion event:" + identifier);

            // A null result for an unknown identifier is handled by the check below.
            Smile smile = DataManager.getSharedInstance().loadSmileForIdentifier(identifier);

            if (smile != null && smile.getPhoneMotionAlarm()) {
                log.info("notifySmileMotionEvent:" + smile.getName());
                SmileNotificationManager.getInstance().notifySmileMotion(smile.getName());
            }

            return false;
        }
    };

    public static SmileMotionTask getInstance() {
        return ourInstance;
    }
}
