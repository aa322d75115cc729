/*
 * Stand-in for the app's API server, which can't be had: a small working replacement, kept in
 * memory, on the JDK's HTTP server and Gson. It listens on 127.0.0.1 and serves
 * POST /api/<controller>/<action> with the app's own envelopes: the Request JSON that ApiManager
 * posts comes in, and a Response body ({content, error {status, message}, datetime}) always goes
 * out, with the matching HTTP status. Tests and the start command run it in-process and point the
 * app at it with ApiManager.setApiUrl(server.url()).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class ApiServer {

    /**
     * One push/beep, recorded for one of the smile's other holders.
     */
    public static class Beep {
        public final String identifier;
        public final String fromUserUuid;
        public final String toUserUuid;

        Beep(String identifier, String fromUserUuid, String toUserUuid) {
            this.identifier = identifier;
            this.fromUserUuid = fromUserUuid;
            this.toUserUuid = toUserUuid;
        }
    }

    private static class User {
        String uuid;
        String email;
        String password;
        String shareCode;
        boolean categoriesMade;
        /**
         * Server time of each device's last sync, by the device's modifierUuid.
         */
        Map<String, Long> lastSync = new HashMap<>();
        /**
         * Push token by the device's modifierUuid.
         */
        Map<String, String> pushTokens = new LinkedHashMap<>();
        String lastPushToken;
    }

    /**
     * An entity in the form ApiSyncTask sends and imports, with the user it belongs to and the
     * server time of its last change.
     */
    private static class Stored {
        String owner;
        JsonObject entity;
        long changed;
    }

    private static class Share {
        String owner;
        String identifier;
        String recipient;
        long started;
        Long ended;
    }

    private static class Failure extends Exception {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * Envelope datetime, cTime and mTime: the form GmtDateTypeAdapter writes and reads.
     */
    private static final DateTimeFormatter GMT_ADAPTER_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH).withZone(ZoneOffset.UTC);
    private static final String SHARE_CODE_CHARACTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    /**
     * The predefined categories are the ones SmileCategoryHelper localizes, by index.
     */
    private static final int PREDEFINED_CATEGORY_COUNT = 13;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer httpServer;

    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, User> usersByUuid = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, User> usersByFacebookToken = new HashMap<>();
    private final Map<String, User> usersByBackupKey = new HashMap<>();
    private final Map<String, Stored> entities = new LinkedHashMap<>();
    private final List<Share> shares = new ArrayList<>();
    private final List<Beep> beeps = new ArrayList<>();
    private final Map<String, List<JsonObject>> received = new HashMap<>();
    private long lastTime;

    private ApiServer(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        httpServer.createContext("/", this::handle);
        httpServer.start();
    }

    /**
     * Starts a server on the given port, or on any free one for 0.
     */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public void stop() {
        httpServer.stop(0);
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    /**
     * The value for ApiManager.setApiUrl: controller, then action.
     */
    public String url() {
        return "http://127.0.0.1:" + port() + "/api/%s/%s";
    }

    /**
     * The request envelopes received at "controller/action", oldest first.
     */
    public synchronized List<JsonObject> received(String path) {
        List<JsonObject> list = received.get(path);
        return list == null ? Collections.<JsonObject>emptyList() : new ArrayList<>(list);
    }

    public synchronized List<Beep> beeps() {
        return new ArrayList<>(beeps);
    }

    /**
     * The push token last stored for that user, or null.
     */
    public synchronized String pushToken(String userUuid) {
        User user = usersByUuid.get(userUuid);
        return user == null ? null : user.lastPushToken;
    }

    /**
     * How many entities the server holds for that user, the ones it made included.
     */
    public synchronized int entityCount(String userUuid) {
        int count = 0;
        for (Stored stored : entities.values()) {
            if (stored.owner.equals(userUuid)) {
                count++;
            }
        }
        return count;
    }

    // http

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String[] parts = path.split("/");
            if ("GET".equals(exchange.getRequestMethod()) && parts.length == 3 && "backup".equals(parts[1])) {
                String backup = backup(parts[2]);
                send(exchange, backup == null ? 404 : 200, backup == null ? "[]" : backup);
                return;
            }

            JsonObject content = null;
            int status = 200;
            String message = null;
            String datetime;
            synchronized (this) {
                try {
                    if (!"POST".equals(exchange.getRequestMethod()) || parts.length != 4 || !"api".equals(parts[1])) {
                        throw new Failure(404, "Not Found");
                    }
                    JsonObject request = gson.fromJson(read(exchange.getRequestBody()), JsonObject.class);
                    if (request == null) {
                        throw new Failure(400, "Bad Request");
                    }
                    String action = parts[2] + "/" + parts[3];
                    if (!received.containsKey(action)) {
                        received.put(action, new ArrayList<JsonObject>());
                    }
                    received.get(action).add(request);
                    JsonObject requestContent = request.has("content") && request.get("content").isJsonObject() ? request.getAsJsonObject("content") : new JsonObject();
                    content = dispatch(action, request, requestContent);
                } catch (Failure failure) {
                    status = failure.status;
                    message = failure.getMessage();
                } catch (JsonParseException | IllegalArgumentException | ClassCastException | IllegalStateException e) {
                    status = 400;
                    message = "Bad Request";
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    status = 500;
                    message = "Internal Server Error";
                }
                datetime = GMT_ADAPTER_FORMAT.format(Instant.ofEpochMilli(now()));
            }

            JsonObject response = new JsonObject();
            if (status == 200) {
                response.add("content", content);
            } else {
                JsonObject error = new JsonObject();
                error.addProperty("status", String.valueOf(status));
                error.addProperty("message", message);
                response.add("error", error);
            }
            response.addProperty("datetime", datetime);
            send(exchange, status, gson.toJson(response));
        } finally {
            exchange.close();
        }
    }

    private JsonObject dispatch(String action, JsonObject request, JsonObject content) throws Failure {
        switch (action) {
            case "user/exists": return userExists(content);
            case "user/login": return login(content);
            case "user/lost-password": return lostPassword(content);
            case "user/change-password": return changePassword(content);
            case "user/request-backup": return requestBackup(content);
            case "user/delete-forever": return deleteForever(content);
            case "user/find-smile": return findSmile(request, content);
            case "entity/sync": return sync(content);
            case "entity/share": return share(content);
            case "entity/unshare": return unshare(content);
            case "push/update-token": return updateToken(content);
            case "push/beep": return beep(content);
            case "push/request-sync": return requestSync(content);
            default: throw new Failure(404, "Not Found");
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // user

    private JsonObject userExists(JsonObject content) {
        JsonObject reply = new JsonObject();
        reply.addProperty("result", userForEmail(string(content, "email")) != null);
        return reply;
    }

    /**
     * An unknown email registers that user; a facebookAccessToken stands for the user tied to it,
     * made on first use (Facebook itself is not asked).
     */
    private JsonObject login(JsonObject content) throws Failure {
        User user;
        String facebookAccessToken = string(content, "facebookAccessToken");
        if (facebookAccessToken != null) {
            user = usersByFacebookToken.get(facebookAccessToken);
            if (user == null) {
                user = newUser(null, null);
                usersByFacebookToken.put(facebookAccessToken, user);
            }
        } else {
            String email = string(content, "email");
            String password = string(content, "plaintextPassword");
            if (email == null || email.trim().isEmpty() || password == null) {
                throw new Failure(400, "Bad Request");
            }
            user = userForEmail(email);
            if (user == null) {
                user = newUser(email.trim(), password);
            } else if (!password.equals(user.password)) {
                throw new Failure(401, "Unauthorized");
            }
        }
        return loginReply(user);
    }

    private JsonObject lostPassword(JsonObject content) throws Failure {
        if (userForEmail(string(content, "email")) == null) {
            throw new Failure(404, "Not Found");
        }
        return new JsonObject();
    }

    private JsonObject changePassword(JsonObject content) throws Failure {
        User user = authorize(content);
        if (user.password == null || !user.password.equals(string(content, "oldPlaintextPassword"))) {
            throw new Failure(403, "Forbidden");
        }
        String password = string(content, "plaintextPassword");
        if (password == null) {
            throw new Failure(400, "Bad Request");
        }
        user.password = password;
        return loginReply(user);
    }

    private JsonObject requestBackup(JsonObject content) throws Failure {
        User user = authorize(content);
        String key = UUID.randomUUID().toString();
        usersByBackupKey.put(key, user);
        JsonObject reply = new JsonObject();
        reply.addProperty("url", "http://127.0.0.1:" + port() + "/backup/" + key);
        return reply;
    }

    /**
     * The user's own entities, as JSON, for GET on a request-backup url.
     */
    private synchronized String backup(String key) {
        User user = usersByBackupKey.get(key);
        if (user == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (Stored stored : entities.values()) {
            if (stored.owner.equals(user.uuid)) {
                list.add(stored.entity);
            }
        }
        return gson.toJson(list);
    }

    private JsonObject deleteForever(JsonObject content) throws Failure {
        User user = authorize(content);
        usersByUuid.values().remove(user);
        usersByEmail.values().remove(user);
        usersByToken.values().removeAll(Collections.singleton(user));
        usersByFacebookToken.values().remove(user);
        usersByBackupKey.values().removeAll(Collections.singleton(user));
        entities.values().removeIf(stored -> stored.owner.equals(user.uuid));
        shares.removeIf(share -> share.owner.equals(user.uuid) || share.recipient.equals(user.uuid));
        return new JsonObject();
    }

    /**
     * The owner's identity when a user other than the asking one (known by the envelope's email)
     * has an active Smile with that identifier.
     */
    private JsonObject findSmile(JsonObject request, JsonObject content) {
        User asking = userForEmail(string(request, "email"));
        String identifier = string(content, "identifier");
        JsonObject reply = new JsonObject();
        for (Stored stored : entities.values()) {
            if (isSmile(stored, identifier) && (asking == null || !stored.owner.equals(asking.uuid))) {
                User owner = usersByUuid.get(stored.owner);
                JsonObject identity = new JsonObject();
                identity.addProperty("email", owner.email);
                identity.addProperty("fullName", fullName(owner));
                reply.add("userIdentity", identity);
                break;
            }
        }
        return reply;
    }

    // entity

    /**
     * Stores each received entity for the user (by uuid; the latest mTime wins; another user's
     * entity is not overwritten) and answers the user's entities, and those of smiles shared with
     * them, changed since mTimeSince (all of them when it is null).
     */
    private JsonObject sync(JsonObject content) throws Failure {
        User user = authorize(content);
        String data = string(content, "data");
        JsonArray received = data == null ? new JsonArray()
                : gson.fromJson(new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8), JsonArray.class);
        for (JsonElement element : received) {
            JsonObject entity = element.getAsJsonObject();
            String uuid = string(entity, "uuid");
            if (uuid == null) {
                continue;
            }
            Stored stored = entities.get(uuid);
            if (stored != null && (!stored.owner.equals(user.uuid) || time(stored.entity, "mTime") > time(entity, "mTime"))) {
                continue;
            }
            if (stored == null) {
                stored = new Stored();
                stored.owner = user.uuid;
                entities.put(uuid, stored);
            }
            stored.entity = entity;
            stored.changed = now();
        }
        makeUserEntities(user);

        String mTimeSince = string(content, "mTimeSince");
        long since = mTimeSince == null ? Long.MIN_VALUE : parseTime(mTimeSince);
        Map<String, JsonObject> reply = new LinkedHashMap<>();
        for (Stored stored : entities.values()) {
            if (stored.owner.equals(user.uuid) && stored.changed > since) {
                reply.put(string(stored.entity, "uuid"), stored.entity);
            }
        }
        for (Share share : shares) {
            if (!share.recipient.equals(user.uuid)) {
                continue;
            }
            for (Stored stored : sharedEntities(share)) {
                if (share.ended == null && (stored.changed > since || share.started > since)) {
                    reply.put(string(stored.entity, "uuid"), stored.entity);
                } else if (share.ended != null && share.ended > since) {
                    // the share ended: the recipient's copy turns inactive
                    JsonObject entity = stored.entity.deepCopy();
                    entity.addProperty("active", 0);
                    entity.addProperty("mTime", GMT_ADAPTER_FORMAT.format(Instant.ofEpochMilli(Math.max(share.ended, time(entity, "mTime")))));
                    reply.put(string(entity, "uuid"), entity);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject entity : reply.values()) {
            list.add(entity);
        }
        String modifierUuid = string(content, "modifierUuid");
        if (modifierUuid != null) {
            user.lastSync.put(modifierUuid, now());
        }

        JsonObject replyContent = new JsonObject();
        replyContent.addProperty("data", Base64.getEncoder().encodeToString(gson.toJson(list).getBytes(StandardCharsets.UTF_8)));
        return replyContent;
    }

    /**
     * Shares the sharer's Smile with that identifier, with its SmileInfo and SmilePhoto, with the
     * owner of the share code. The Smile gets shareOwnerName, the sharer's full name or email.
     */
    private JsonObject share(JsonObject content) throws Failure {
        User user = authorize(content);
        String identifier = string(content, "identifier");
        String code = string(content, "recipient");
        User recipient = null;
        for (User each : usersByUuid.values()) {
            if (code != null && code.equalsIgnoreCase(each.shareCode)) {
                recipient = each;
            }
        }
        Stored smile = ownSmile(user, identifier);
        if (recipient == null || smile == null) {
            throw new Failure(404, "Not Found");
        }
        if (recipient == user) {
            throw new Failure(409, "Conflict");
        }
        Share share = findShare(user, identifier, recipient);
        if (share == null) {
            share = new Share();
            share.owner = user.uuid;
            share.identifier = identifier;
            share.recipient = recipient.uuid;
            shares.add(share);
        }
        share.started = now();
        share.ended = null;
        String name = fullName(user) != null ? fullName(user) : user.email;
        setField(smile, "shareOwnerName", "string", name == null ? null : new JsonPrimitive(name));
        return new JsonObject();
    }

    /**
     * Ends every share of the caller's smile with that identifier.
     */
    private JsonObject unshare(JsonObject content) throws Failure {
        User user = authorize(content);
        String identifier = string(content, "identifier");
        boolean found = false;
        for (Share share : shares) {
            if (share.owner.equals(user.uuid) && share.identifier.equals(identifier) && share.ended == null) {
                share.ended = now();
                found = true;
            }
        }
        if (!found) {
            throw new Failure(404, "Not Found");
        }
        Stored smile = ownSmile(user, identifier);
        if (smile != null) {
            setField(smile, "shareOwnerName", "string", null);
        }
        return new JsonObject();
    }

    // push

    private JsonObject updateToken(JsonObject content) throws Failure {
        User user = authorize(content);
        user.pushTokens.put(string(content, "modifierUuid"), string(content, "fcmToken"));
        user.lastPushToken = string(content, "fcmToken");
        return new JsonObject();
    }

    /**
     * Records a beep for each other holder of the smile: its owner and the users it is shared with.
     */
    private JsonObject beep(JsonObject content) throws Failure {
        User user = authorize(content);
        String identifier = string(content, "identifier");
        List<String> holders = new ArrayList<>();
        for (Stored stored : entities.values()) {
            if (isSmile(stored, identifier)) {
                holders.add(stored.owner);
                for (Share share : shares) {
                    if (share.ended == null && share.owner.equals(stored.owner) && share.identifier.equals(identifier)) {
                        holders.add(share.recipient);
                    }
                }
            }
        }
        for (String holder : holders) {
            if (!holder.equals(user.uuid)) {
                beeps.add(new Beep(identifier, user.uuid, holder));
            }
        }
        return new JsonObject();
    }

    /**
     * The count of the user's entities, and of those shared with them, changed on the server
     * since the asking device's last sync by anyone but that device.
     */
    private JsonObject requestSync(JsonObject content) throws Failure {
        User user = authorize(content);
        String modifierUuid = string(content, "modifierUuid");
        Long lastSync = user.lastSync.get(modifierUuid);
        long since = lastSync == null ? Long.MIN_VALUE : lastSync;
        int count = 0;
        for (Stored stored : entities.values()) {
            if (stored.owner.equals(user.uuid) && stored.changed > since && !isChangedBy(stored, modifierUuid)) {
                count++;
            }
        }
        for (Share share : shares) {
            if (share.recipient.equals(user.uuid)) {
                for (Stored stored : sharedEntities(share)) {
                    long changed = share.ended != null ? share.ended : Math.max(stored.changed, share.started);
                    if (changed > since && !isChangedBy(stored, modifierUuid)) {
                        count++;
                    }
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", count);
        return reply;
    }

    // users

    private User newUser(String email, String password) {
        User user = new User();
        user.uuid = UUID.randomUUID().toString();
        user.email = email;
        user.password = password;
        do {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(SHARE_CODE_CHARACTERS.charAt(random.nextInt(SHARE_CODE_CHARACTERS.length())));
            }
            user.shareCode = code.toString();
        } while (shareCodeTaken(user.shareCode));
        usersByUuid.put(user.uuid, user);
        if (email != null) {
            usersByEmail.put(email.toLowerCase(Locale.ROOT), user);
        }
        return user;
    }

    private boolean shareCodeTaken(String code) {
        for (User user : usersByUuid.values()) {
            if (code.equals(user.shareCode)) {
                return true;
            }
        }
        return false;
    }

    private User userForEmail(String email) {
        return email == null ? null : usersByEmail.get(email.trim().toLowerCase(Locale.ROOT));
    }

    private JsonObject loginReply(User user) {
        String token = UUID.randomUUID().toString();
        usersByToken.put(token, user);
        JsonObject reply = new JsonObject();
        reply.addProperty("authToken", token);
        reply.addProperty("uuid", user.uuid);
        return reply;
    }

    private User authorize(JsonObject content) throws Failure {
        String token = string(content, "authToken");
        User user = token == null ? null : usersByToken.get(token);
        if (user == null) {
            throw new Failure(401, "Unauthorized");
        }
        return user;
    }

    /**
     * The fullName of the user's UserConfiguration entity, or null.
     */
    private String fullName(User user) {
        Stored configuration = userConfiguration(user);
        return configuration == null ? null : fieldString(configuration.entity, "fullName");
    }

    // entities

    /**
     * What the app never makes itself: the user's UserConfiguration row (with their email and share
     * code; a code the row lacks is put back) and, on the first sync, the predefined categories
     * (no userUuid, so the app never sends them back).
     */
    private void makeUserEntities(User user) {
        Stored configuration = userConfiguration(user);
        if (configuration == null) {
            JsonObject entity = newEntity("UserConfiguration", user.uuid);
            addField(entity, "email", "string", user.email == null ? null : new JsonPrimitive(user.email));
            addField(entity, "shareCode", "string", new JsonPrimitive(user.shareCode));
            store(user, entity);
        } else if (!user.shareCode.equals(fieldString(configuration.entity, "shareCode"))) {
            setField(configuration, "shareCode", "string", new JsonPrimitive(user.shareCode));
        }
        if (!user.categoriesMade) {
            for (int i = 0; i < PREDEFINED_CATEGORY_COUNT; i++) {
                JsonObject entity = newEntity("SmileCategory", null);
                addField(entity, "imageIndex", "int", new JsonPrimitive(i));
                addField(entity, "localizationKeyIndex", "int", new JsonPrimitive(i));
                store(user, entity);
            }
            user.categoriesMade = true;
        }
    }

    private Stored userConfiguration(User user) {
        for (Stored stored : entities.values()) {
            if (stored.owner.equals(user.uuid) && "UserConfiguration".equals(string(stored.entity, "entity"))) {
                return stored;
            }
        }
        return null;
    }

    private JsonObject newEntity(String name, String userUuid) {
        String time = GMT_ADAPTER_FORMAT.format(Instant.ofEpochMilli(System.currentTimeMillis()));
        JsonObject entity = new JsonObject();
        entity.addProperty("entity", name);
        entity.addProperty("uuid", UUID.randomUUID().toString());
        entity.addProperty("userUuid", userUuid);
        entity.addProperty("cTime", time);
        entity.addProperty("mTime", time);
        entity.addProperty("active", 1);
        entity.add("fields", new JsonArray());
        return entity;
    }

    private void store(User user, JsonObject entity) {
        Stored stored = new Stored();
        stored.owner = user.uuid;
        stored.entity = entity;
        stored.changed = now();
        entities.put(string(entity, "uuid"), stored);
    }

    /**
     * A change made by the server: newer than every device's copy, and made by no device.
     */
    private void setField(Stored stored, String name, String type, JsonElement value) {
        for (Iterator<JsonElement> it = fields(stored.entity).iterator(); it.hasNext(); ) {
            if (name.equals(string(it.next().getAsJsonObject(), "name"))) {
                it.remove();
            }
        }
        addField(stored.entity, name, type, value);
        stored.entity.remove("modifierUuid");
        stored.changed = now();
        stored.entity.addProperty("mTime", GMT_ADAPTER_FORMAT.format(Instant.ofEpochMilli(stored.changed)));
    }

    private static void addField(JsonObject entity, String name, String type, JsonElement value) {
        JsonObject field = new JsonObject();
        field.addProperty("name", name);
        field.addProperty("type", type);
        if (value != null) {
            field.add("value", value);
        }
        fields(entity).add(field);
    }

    private static JsonArray fields(JsonObject entity) {
        if (!entity.has("fields") || !entity.get("fields").isJsonArray()) {
            entity.add("fields", new JsonArray());
        }
        return entity.getAsJsonArray("fields");
    }

    private static String fieldString(JsonObject entity, String name) {
        for (JsonElement field : fields(entity)) {
            if (name.equals(string(field.getAsJsonObject(), "name"))) {
                return string(field.getAsJsonObject(), "value");
            }
        }
        return null;
    }

    private static boolean isActive(Stored stored) {
        JsonElement active = stored.entity.get("active");
        return active != null && active.isJsonPrimitive() && active.getAsInt() == 1;
    }

    private static boolean isSmile(Stored stored, String identifier) {
        return identifier != null && "Smile".equals(string(stored.entity, "entity")) && isActive(stored)
                && identifier.equals(fieldString(stored.entity, "identifier"));
    }

    private Stored ownSmile(User user, String identifier) {
        for (Stored stored : entities.values()) {
            if (stored.owner.equals(user.uuid) && isSmile(stored, identifier)) {
                return stored;
            }
        }
        return null;
    }

    private Share findShare(User owner, String identifier, User recipient) {
        for (Share share : shares) {
            if (share.owner.equals(owner.uuid) && share.identifier.equals(identifier) && share.recipient.equals(recipient.uuid)) {
                return share;
            }
        }
        return null;
    }

    /**
     * The owner's Smile, SmileInfo and SmilePhoto with the share's identifier.
     */
    private List<Stored> sharedEntities(Share share) {
        List<Stored> list = new ArrayList<>();
        for (Stored stored : entities.values()) {
            String name = string(stored.entity, "entity");
            if (stored.owner.equals(share.owner) && share.identifier.equals(fieldString(stored.entity, "identifier"))
                    && ("Smile".equals(name) || "SmileInfo".equals(name) || "SmilePhoto".equals(name))) {
                list.add(stored);
            }
        }
        return list;
    }

    private static boolean isChangedBy(Stored stored, String modifierUuid) {
        return modifierUuid != null && modifierUuid.equals(string(stored.entity, "modifierUuid"));
    }

    // time

    /**
     * Server time in milliseconds, never the same twice, so "changed since" splits cleanly.
     */
    private long now() {
        lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
        return lastTime;
    }

    private static long time(JsonObject entity, String name) {
        String value = string(entity, name);
        return value == null ? 0 : parseTime(value);
    }

    private static long parseTime(String value) {
        try {
            return OffsetDateTime.parse(value).toInstant().toEpochMilli();
        } catch (DateTimeParseException e) {
            return 0;
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }
}
