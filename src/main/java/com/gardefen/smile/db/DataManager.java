/*
 * Keeps one shared access point to the local Sugar ORM store. Loader methods run filtered queries
 * on the model types, and two accessors keep the single Configuration and UserConfiguration rows
 * in memory after the first read. Those cached rows are shared state, so the user cache must be
 * dropped through purgeAllObjects or clearCachedUserConfiguration whenever its row may have
 * changed underneath. createSmile writes a Smile and a SmileInfo as a pair that share one
 * identifier, which the per-identifier loaders later use to find each half.
 */
package com.gardefen.smile.db;

import com.gardefen.smile.db.model.Base;
import com.gardefen.smile.db.model.Configuration;
import com.gardefen.smile.db.model.SafeZone;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.db.model.SmileInfo;
import com.gardefen.smile.db.model.SmilePhoto;
import com.gardefen.smile.db.model.UserConfiguration;
import com.orm.util.NamingHelper;

import java.util.List;

public class DataManager {
    /**
     * Built eagerly when the class loads, so getSharedInstance never returns null and needs no
     * locking.
     */
    private static DataManager sharedInstance = new DataManager();
    private Configuration configuration;
    private UserConfiguration userConfiguration;

    public static DataManager getSharedInstance() {
        return sharedInstance;
    }

    private DataManager() {
    }

    public List<Smile> loadSmiles() {
        // Keeps only rows whose active column equals 1, sorted by name ascending; the null
        // arguments leave group-by and limit unset.
        String[] params = new String[] { "1" };
        return Smile.find(Smile.class, "active = ?", params, null, "name asc", null);
    }

    public List<SafeZone> loadSafeZones() {
        // The bare where clause "active" keeps rows whose active column is nonzero; no sort order
        // is given.
        return SafeZone.find(SafeZone.class, "active");
    }

    public List<SmileCategory> loadCategories() {
        return SmileCategory.find(SmileCategory.class, "active");
    }

    public SmilePhoto loadPhotoForIdentifier(String identifier) {
        // Several active photos may share an identifier, and getFirstOrDefault then picks
        // whichever one the query returned first.
        List<SmilePhoto> objects = SmilePhoto.find(SmilePhoto.class, "active AND identifier = ?", identifier);
        return getFirstOrDefault(objects);
    }

    public Smile loadSmileForIdentifier(String identifier) {
        List<Smile> objects = Smile.find(Smile.class, "active AND identifier = ?", identifier);
        return getFirstOrDefault(objects);
    }

    public SmileInfo loadSmileInfoForIdentifier(String identifier) {
        List<SmileInfo> objects = SmileInfo.find(SmileInfo.class, "active AND identifier = ?", identifier);
        return getFirstOrDefault(objects);
    }

    public SmileCategory loadSmileCategoryForIdentifier(String uuid) {
        // Returns null without running a query when no uuid is given.
        if (uuid == null) {
            return null;
        }
        List<SmileCategory> objects = SmileCategory.find(SmileCategory.class, "active AND uuid = ?", uuid);
        return getFirstOrDefault(objects);
    }

    public List<Smile> loadSmilesForCategory(String categoryUuid) {
        // The column name comes from the field name through NamingHelper, so renaming categoryUuid
        // in Smile changes this query. Only active smiles count, as in the other loaders.
        return Smile.find(Smile.class, String.format("active AND %s = ?", NamingHelper.toSQLNameDefault("categoryUuid")), categoryUuid);
    }

    public Configuration getConfiguration() {
        if (configuration != null) {
            return configuration;
        }

        // When no row exists, a default one is created and saved, so this method never returns
        // null and isLogged can call through it without a check.
        Configuration object = Configuration.first(Configuration.class);
        if (object == null)
        {
            object = new Configuration();
            object.save();
        }
        configuration = object;
        return object;
    }

    public boolean isLogged() {
        // Logged in means only that a stored auth token is non-null; the token itself is not
        // checked here.
        return getConfiguration().getAuthToken() != null;
    }

    public UserConfiguration getUserConfiguration() {
        if (userConfiguration != null) {
            return userConfiguration;
        }

        // Unlike getConfiguration, this may return null; a null result is not cached, so each
        // later call queries again until a row exists.
        UserConfiguration object = UserConfiguration.first(UserConfiguration.class);
        userConfiguration = object;
        return object;
    }

    /**
     * Drops the cached user configuration, so the next getUserConfiguration call reads the stored
     * row again, as after a sync that imported a user configuration changed elsewhere.
     */
    public void clearCachedUserConfiguration() {
        userConfiguration = null;
    }

    /**
     * Configuration is not listed, so purgeAllObjects keeps the auth token and sync times while
     * emptying every listed table.
     */
    public static Class[] synchronizedClasses = new Class[] {
            SafeZone.class, Smile.class, SmileCategory.class, SmileInfo.class, SmilePhoto.class, UserConfiguration.class
    };

    public void purgeAllObjects() {
        // Cleared first so that getUserConfiguration cannot hand back a row that is about to be
        // deleted.
        userConfiguration = null;
        for (Class cl : synchronizedClasses) {
            //noinspection unchecked
            for (Base object : (List<Base>) Base.listAll(cl)) {
                // Rows are deleted one at a time, with one delete call each.
                object.delete();
            }
        }
    }

    /**
     * The list must be non-null; an empty list yields null, any other list its first element.
     */
    private <T extends Base> T getFirstOrDefault(List<T> list) {
        if (list.size() > 0) {
            return list.get(0);
        }

        return null;
    }

    //
    // Smiles creation
    //

    public Smile createSmile(String identifier, String name) {
        Smile objectSmile = new Smile();
        objectSmile.setIdentifier(identifier);
        objectSmile.setName(name);
        // A new smile starts outside every category, so loadSmilesForCategory will not return it
        // until a category uuid is set.
        objectSmile.setCategoryUuid(null);
        objectSmile.save();

        // The info row shares the smile's identifier, which is the only link
        // loadSmileInfoForIdentifier uses to find it.
        SmileInfo objectSmileInfo = new SmileInfo();
        objectSmileInfo.setIdentifier(identifier);
        objectSmileInfo.save();

        return objectSmile;
    }
}
