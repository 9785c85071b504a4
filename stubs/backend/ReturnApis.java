/*
 * Part of the backend stand-in: after-sale (issue 14). Returns and refunds of the lines of received
 * orders. Each endpoint computes its answer from the seeded state and the request.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ReturnApis {
    /** Return statuses: 1 waiting for review, 2 approved (goods to be sent back), 3 goods sent back, 4 refunded, 5 refused, 6 withdrawn. */
    static final int PENDING = 1, APPROVED = 2, SENT = 3, REFUNDED = 4, REFUSED = 5, WITHDRAWN = 6;

    private ReturnApis() {
    }

    static void register(ApiServer s) {
    }

    /**
     * How many of an order line are in an after-sale request that was not refused or withdrawn.
     */
    static int returnedNum(ApiServer s, int lineId) {
        int n = 0;
        for (JsonElement e : s.table("returns")) {
            JsonObject r = e.getAsJsonObject();
            int st = r.get("status").getAsInt();
            if (r.get("line_id").getAsInt() == lineId && st != REFUSED && st != WITHDRAWN) n += r.get("num").getAsInt();
        }
        return n;
    }

    /**
     * What has been refunded of an order (cents).
     */
    static long refunded(ApiServer s, int orderId) {
        long n = 0;
        for (JsonElement e : s.table("returns")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("order_id").getAsInt() == orderId && r.get("status").getAsInt() == REFUNDED) n += OrderApis.cents(r.get("money").getAsString());
        }
        return n;
    }
}
