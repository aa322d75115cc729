/*
 * Synchronises the local ORM tables with the server in both directions, through one shared
 * instance. sync exports the rows of the listed classes that this device changed since the last
 * client sync time, sends them to ApiManager as Base64-encoded JSON, and imports the entities in
 * the reply. Only after a successful import does it store the new client and server sync times.
 * trySync limits unforced syncs to one per five minutes. requestAndTrySync runs a sync, asks the
 * server how many changes are pending and, if any are, syncs again after a delay. Each outcome
 * that sync checks goes both to the caller's callback and to syncCompletedEvent.
 */
package com.gardefen.smile.sync;

import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gardefen.smile.api.ApiManager;
import com.gardefen.smile.api.model.RequestSyncResponseContent;
import com.gardefen.smile.api.model.Response;
import com.gardefen.smile.api.model.SyncResponseContent;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Base;
import com.gardefen.smile.db.model.Configuration;
import com.gardefen.smile.db.model.SafeZone;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.db.model.SmileInfo;
import com.gardefen.smile.db.model.SmilePhoto;
import com.gardefen.smile.db.model.UserConfiguration;
import com.gardefen.smile.sync.model.Entity;
import com.gardefen.smile.sync.model.EntityField;
import com.gardefen.smile.sync.model.EntityList;
import com.gardefen.smile.utils.Event;
import com.gardefen.smile.utils.GmtDateTypeAdapter;
import com.orm.util.NamingHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

import mvvm.Dispatcher;

public class ApiSyncTask {

    static final String TAG = "ApiSyncTask";
    /**
     * Entity datetime fields are exported and imported in this form.
     */
    static final String DATETIME_PATTERN = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";

    private static ApiSyncTask sharedInstance = new ApiSyncTask();

    /**
     * The tables that export reads, in this order; import instead resolves each incoming entity by
     * name within Base's package.
     */
    private static Class[] synchronizedClasses;

    /**
     * 5 * 60 * 1000 = 300000 ms, the minimum gap trySync keeps between unforced syncs.
     */
    static Integer SYNC_PERIOD_MSSEC = 5 * 60 * 1000;


    public static ApiSyncTask getSharedInstance() {
        return sharedInstance;
    }

    static {
        synchronizedClasses = new Class[] {
                SafeZone.class,
                Smile.class,
                SmileCategory.class,
                SmileInfo.class,
                SmilePhoto.class,
                UserConfiguration.class
        };
    }

    /**
     * Raised with true after a successful sync and with false on each failure that sync detects,
     * for listeners other than the per-call callback.
     */
    public Event<Boolean> syncCompletedEvent;

    /**
     * In-memory start time of the last sync that trySync began; null until the first one in this
     * process, and reset whenever the process restarts.
     */
    Date lastSync;


    private ApiSyncTask() {
        syncCompletedEvent = new Event<>();

        lastSync = null;
    }

    /**
     * Runs when no sync has started yet in this process, when more than 300000 ms have passed, or
     * when forceSync is true; e.g. a call 200000 ms after the last start is skipped unless forced.
     * lastSync is stamped before syncing, so a failed sync still holds back unforced retries for
     * five minutes. The callback ignores the outcome, which reaches listeners only through
     * syncCompletedEvent.
     */
    public void trySync(Boolean forceSync) {
        if (!DataManager.getSharedInstance().isLogged()) return;

        if (lastSync == null || ((new Date().getTime() - lastSync.getTime()) > SYNC_PERIOD_MSSEC) || forceSync) {
            lastSync = new Date();
            sync(null, null, false, new OnApiSyncCompleted() {
                @Override
                public void success() {

                }

                @Override
                public void error() {

                }
            }, false);
        }
        else
            Log.d(TAG, "trySync: sync not called");
    }

    /**
     * Chains three steps: a sync that pushes local changes, a requestSync call that reports how
     * many changes the server holds, and, when that count is above zero, a second sync scheduled
     * through Dispatcher with a 5000 delay, whose result is forwarded. The callback gets error for
     * a logged-out user, a failed first sync, or a null or failed requestSync response. It gets
     * success when the count is zero or the second sync succeeds.
     */
    public void requestAndTrySync(OnApiSyncCompleted onApiSyncCompleted) {
        if (!DataManager.getSharedInstance().isLogged()) {
            onApiSyncCompleted.error();
            return;
        }

        sync(null, null, false, new OnApiSyncCompleted() {
            @Override
            public void success() {
                final Configuration config = DataManager.getSharedInstance().getConfiguration();
                ApiManager.getSharedInstance().requestSync(config.getUserUuid(), config.getAuthToken(), config.getModifierUuid(), new ApiManager.ApiCompletion<RequestSyncResponseContent>() {
                    @Override
                    public void onApiCompleted(Response<RequestSyncResponseContent> requestSyncResponseContentResponse) {
                        if (requestSyncResponseContentResponse == null || requestSyncResponseContentResponse.getError() != null) {
                            onApiSyncCompleted.error();
                            return;
                        }

                        if (requestSyncResponseContentResponse.getContent().getCount() > 0) {
                            Dispatcher.runOnUIthread(new Runnable() {
                                @Override
                                public void run() {
                                    sync(null, null, false, new OnApiSyncCompleted() {
                                        @Override
                                        public void success() {
                                            onApiSyncCompleted.success();
                                        }

                                        @Override
                                        public void error() {
                                            onApiSyncCompleted.error();
                                        }
                                    }, false);
                                }
                            }, 5000);
                        }
                        else
                            onApiSyncCompleted.success();
                    }
                }, false);
            }

            @Override
            public void error() {
                onApiSyncCompleted.error();
            }
        }, false);
    }



    /**
     * Null userUuidParam and authTokenParam fall back to the stored user configuration and
     * configuration. fullSync sends a null server time instead of the last one, and useLongTimeout
     * is passed through to ApiManager. GmtDateTypeAdapter handles every Date that Gson writes or
     * reads here.
     */
    public void sync(String userUuidParam, String authTokenParam, Boolean fullSync, final OnApiSyncCompleted completion, Boolean useLongTimeout) {
        final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, new GmtDateTypeAdapter())
                .create();

        Configuration configuration = DataManager.getSharedInstance().getConfiguration();

        // A modifier UUID is generated and saved the first time none is stored; it marks rows
        // written on this device, and the export query selects only rows carrying it.
        if (configuration.getModifierUuid() == null) {
            configuration.setModifierUuid(UUID.randomUUID().toString());
            configuration.save();
        }

        final String userUuid = userUuidParam == null ? DataManager.getSharedInstance().getUserConfiguration().getUserUuid() : userUuidParam;
        final String authToken = authTokenParam == null ? DataManager.getSharedInstance().getConfiguration().getAuthToken() : authTokenParam;

        Date lastSyncDate = DataManager.getSharedInstance().getConfiguration().getClientSyncTime();
        // With no stored client sync time the epoch is used, so the first export takes every row
        // this device has modified.
        if (lastSyncDate == null) {
            lastSyncDate =  new Date(0);
        }

        // Taken before exporting, so a row changed while the request is in flight has an mTime at
        // or after this value and is exported again by the next sync.
        final Date nowSyncDate = new Date();

        Date lastSyncServerDate = DataManager.getSharedInstance().getConfiguration().getServerSyncTime();
        if (lastSyncServerDate == null) {
            lastSyncServerDate =  new Date(0);
        }

        // export
        final EntityList exportedEntities = exportEntities(lastSyncDate);
        // exportEntities returns null only after a reflective access failure, and no request is
        // sent then.
        if (exportedEntities == null) {
            completion.error();
            syncCompletedEvent.raise(false);
            return;
        }
        String exportJsonData = gson.toJson(exportedEntities);
        Log.d(TAG, "Exported:" + exportJsonData);
        // The JSON is Base64-encoded for the request, and the reply's data is decoded the same way
        // before Gson parses it.
        String exportedData = Base64.encodeToString(exportJsonData.getBytes(), Base64.DEFAULT);

        // sync

        ApiManager.getSharedInstance().sync(exportedData, fullSync ? null : lastSyncServerDate, userUuid, authToken, DataManager.getSharedInstance().getConfiguration().getModifierUuid(), new ApiManager.ApiCompletion<SyncResponseContent>() {
            @Override
            public void onApiCompleted(Response<SyncResponseContent> syncResponseContentResponse) {
                if (syncResponseContentResponse == null || syncResponseContentResponse.getError() != null) {
                    completion.error();
                    syncCompletedEvent.raise(false);
                    return;
                }

                String importJsonData = new String(Base64.decode(syncResponseContentResponse.getContent().getData(), Base64.DEFAULT));
                Log.d(TAG, "To be imported:" + importJsonData);
                EntityList importedEntities = gson.fromJson(importJsonData, EntityList.class);

                // import
                boolean importSuccess = importEntities(importedEntities);
                if (!importSuccess) {
                    completion.error();
                    syncCompletedEvent.raise(false);
                    return;
                }

                // Both sync times advance only after a successful import, so after a failure the
                // next sync re-exports from the previous client time. The server time is taken
                // from the response's datetime, not from the local clock.
                DataManager.getSharedInstance().getConfiguration().setClientSyncTime(nowSyncDate);
                DataManager.getSharedInstance().getConfiguration().setServerSyncTime(syncResponseContentResponse.getDatetime());
                DataManager.getSharedInstance().getConfiguration().save();

                completion.success();
                syncCompletedEvent.raise(true);
            }
        }, useLongTimeout);
    }

    /**
     * Selects each synchronized class's rows whose mTime in milliseconds is at or after since,
     * whose modifierUuid is this device's and whose userUuid is set, and turns each into an
     * Entity. The Base header fields are copied directly. Each field declared on the concrete
     * class itself, which excludes inherited Base fields, becomes an EntityField holding its name,
     * converted value and sync type.
     */
    private EntityList exportEntities(Date since) {
        try {

            EntityList entityList = new EntityList();
            for (Class clazz : synchronizedClasses) {
                for (Object row : Base.find(clazz, NamingHelper.toSQLNameDefault("mTime") + " >= ? AND " + NamingHelper.toSQLNameDefault("modifierUuid") + " = ? AND " + NamingHelper.toSQLNameDefault("userUuid") + " IS NOT NULL", String.valueOf(since.getTime()), DataManager.getSharedInstance().getConfiguration().getModifierUuid())) {
                    // list of base
                    Base base = (Base)row;

                    Entity entity = new Entity();
                    entityList.add(entity);

                    entity.setEntity(clazz.getSimpleName());
                    entity.setmTime(base.getmTime());
                    entity.setcTime(base.getcTime());
                    entity.setUuid(base.getUuid());
                    entity.setModifierUuid(base.getModifierUuid());
                    entity.setUserUuid(base.getUserUuid());
                    entity.setActive(base.isActive() ? 1 : 0);

                    for (Field field : clazz.getDeclaredFields()) {
                        field.setAccessible(true);
                        Object fieldValue = field.get(base);
                        Object value = null;
                        // An empty byte array is sent as null, which import stores as null rather
                        // than as an empty array.
                        if (fieldValue != null && fieldValue instanceof byte[]) {
                            if (((byte[]) fieldValue).length == 0) {
                                value = null;
                            }
                            else {
                                value = Base64.encodeToString((byte[]) fieldValue, Base64.DEFAULT);
                            }
                        } else
                        if (fieldValue != null && fieldValue instanceof Date) {
                            // In UTC, and parsed back by the import.
                            SimpleDateFormat utcFormat = new SimpleDateFormat(DATETIME_PATTERN, Locale.ENGLISH);
                            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            value = utcFormat.format((Date) fieldValue);
                        }
                        else {
                            value = fieldValue;
                        }

                        EntityField entityField = new EntityField();
                        entity.getFields().add(entityField);

                        entityField.setValue(value);
                        entityField.setName(field.getName());
                        entityField.setType(typeToSyncType(field.getType()));
                    }
                }
            }
            return entityList;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps a field's declared class to the tag that import uses to convert values back: byte[] to
     * data, String to string, boxed Short or Integer to int, Float or Double to double, Boolean to
     * bool and Date to datetime. Anything else, including primitive int.class and Long, yields
     * unknown, whose values import sets unconverted.
     */
    private String typeToSyncType(Class<?> type) {

        if (type == byte[].class) {
            return "data";
        }
        else
        if (type == String.class) {
            return "string";
        }
        else
        if (type == Short.class || type == Integer.class || type == Integer.class) {
            return "int";
        }
        else
        if (type == Float.class || type == Double.class) {
            return "double";
        }
        else
        if (type == Boolean.class) {
            return "bool";
        }
        else
        if (type == Date.class) {
            return "datetime";
        }
        else
        if (type == Date.class) {
            return "datetime";
        }
        else
            return "unknown";
    }

    /**
     * For each entity, resolves the class by its simple name inside Base's package, matching
     * export's getSimpleName, and looks the row up by uuid; a missing row is created through the
     * no-arg constructor. An existing row whose local mTime is later is kept; otherwise its header
     * and named fields are overwritten, and either way it is saved with saveImported. Returns
     * false on a missing class or constructor or on a failed instantiation or access, by which
     * point earlier entities have already been saved.
     */
    private boolean importEntities(EntityList importedEntities) {
        try {
            String ormPackageName = Base.class.getPackage().getName();

            for (Entity entity : importedEntities) {
                Class<Base> clazz = (Class<Base>) Class.forName(ormPackageName + "." + entity.getEntity());
                List<? extends Base> baseFind = Base.find(clazz, "uuid = ?", entity.getUuid());
                Base base = null;
                if (baseFind.size() == 0) {
                    base = clazz.getConstructor().newInstance();
                    base.setUuid(entity.getUuid());
                    base.setUserUuid(entity.getUserUuid());
                }
                else {
                    base = baseFind.get(0);

                    // Date.compareTo returns 1 only when the local mTime is strictly later; equal
                    // times fall through and the incoming copy is applied.
                    if (base.getmTime().compareTo(entity.getmTime()) == 1) {
                        // local copy is more recent: keep it and mark it as modified so it gets exported again

                        base.setmTime(new Date());
                        // new Date() here is later than the nowSyncDate that sync stores on
                        // success, so the restamped row passes the next export's mTime filter.
                        base.setModifierUuid(DataManager.getSharedInstance().getConfiguration().getModifierUuid());
                        base.saveImported();
                        continue;
                    }
                }

                base.setcTime(entity.getcTime());
                // The incoming modifier is kept, so a row changed on another device does not carry
                // this device's modifier and is not exported back.
                base.setModifierUuid(entity.getModifierUuid());
                base.setActive(entity.getActive() == 1);
                base.setcTime(entity.getcTime());
                base.setmTime(entity.getmTime());

                for (EntityField field : entity.getFields()) {
                    if (field.getName() == null) {
                        // skip fields without a name
                        continue;
                    }

                    try {
                        // Only fields declared on the concrete class are found, as in export; an
                        // unknown name raises NoSuchFieldException and that field is skipped.
                        Field fieldFind = clazz.getDeclaredField(field.getName());
                        fieldFind.setAccessible(true);
                        Object value = field.getValue();
                        // A null value, which the export sends for an empty field, is stored as
                        // null whatever its type.
                        if ("data".equals(field.getType()) && value != null) {
                            value = Base64.decode((String)value, Base64.DEFAULT);
                        }
                        else if ("datetime".equals(field.getType()) && value != null) {
                            SimpleDateFormat utcFormat = new SimpleDateFormat(DATETIME_PATTERN, Locale.ENGLISH);
                            value = utcFormat.parse((String)value);
                        }
                        else if ("int".equals(field.getType()) && value != null) {
                            // Gson reads an untyped JSON number as a Double, so an int field
                            // arrives as, e.g., 3.0 and is narrowed to 3 before being set; string,
                            // double, bool and unknown values are set as parsed.
                            value = ((Double)value).intValue();
                        }
                        fieldFind.set(base, value);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                        Log.d(TAG, "importEntities: skipped field: " + field.getName());
                        // skip this field
                    }
                    catch (ParseException e) {
                        // An unparsable datetime leaves the field with its previous value, because
                        // set is never reached, and the entity is still saved.
                        e.printStackTrace();
                    }
                }

                base.saveImported();
                // A user configuration changed elsewhere (or by the server, which sets no modifier)
                // replaces the cached one; this device's own row coming back keeps it.
                if (base instanceof UserConfiguration && !DataManager.getSharedInstance().getConfiguration().getModifierUuid().equals(entity.getModifierUuid())) {
                    DataManager.getSharedInstance().clearCachedUserConfiguration();
                }
            }
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Callback for sync and requestAndTrySync: success after a completed import, error on each
     * failure they check.
     */
    public interface OnApiSyncCompleted {
        void success();

        void error();
    }
}
