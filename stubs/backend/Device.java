// Part of the backend stand-in (see BackendServer): it stands in for the app's backend server, which can't be had.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the stand-in keeps for one device. Coins are whole coins (10000 make 1 yuan); red packets
 * are in fen. Handlers read and change it under the device's lock (synchronized on it).
 */
public class Device {
    public static final int COINS_PER_YUAN = 10000;

    public final String id;
    public int coins;
    public int redPacketFen;
    public String wechatAccount = "";
    public String aliAccount = "";
    /** The WeChat account getOauthConfig sent this device to the mini program to authorise. */
    public String sentToMiniProgram = "";
    /**
     * VIP until this time (ms); 0 when never bought.
     */
    public long vipUntil;
    public final Set<String> favourites = new LinkedHashSet<>();
    /**
     * playletId to the last episode watched, the latest watched last.
     */
    public final Map<String, Integer> history = new LinkedHashMap<>();
    /**
     * playletId to the number of episodes open (free and unlocked).
     */
    public final Map<String, Integer> unlocks = new LinkedHashMap<>();
    public final List<Map<String, Object>> orders = new ArrayList<>();
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    public final List<JsonObject> logs = new ArrayList<>();
    /**
     * Rewards (RewardRoutes): reports of each actionType, ever ("openChest") and by day
     * ("2024-05-01 openChest"); the days signed in; the task codes claimed, by day.
     */
    public final Map<String, Integer> actions = new HashMap<>();
    public final Set<String> signDays = new HashSet<>();
    public final Set<String> claimedTasks = new HashSet<>();
    /**
     * The account's status from updateUserStatus: "1" active, "0" logged off.
     */
    public String status = "1";
    public final List<Map<String, String>> feedback = new ArrayList<>();

    public Device(String id) {
        this.id = id;
    }
}
