// Stand-in for the Realtime Database server: holds the data in memory and answers requests.
package m7;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import w7.ValueNode;

public class DatabaseServer {
    public Object root;
    public final ArrayList<String> received = new ArrayList<>();

    /** "m" merges children into the data; "om", an on-disconnect merge, is only acknowledged. Answers "ok". */
    public synchronized String put(String action, List<String> path, Map<String, Object> data) {
        received.add(action + " /" + String.join("/", path) + " " + data);
        if ("om".equals(action)) {
            return "ok";
        }
        HashMap values = vc.b_2.g(new r7.a_2());
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            ArrayList<String> childPath = new ArrayList<>(path);
            childPath.addAll(new o7.h_2(entry.getKey()).segments);
            root = ValueNode.with(root, childPath, 0, resolve(entry.getValue(), values));
        }
        return "ok";
    }

    /** Replaces each {".sv": name} with the server value of that name; unknown names stay. */
    static Object resolve(Object value, Map values) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = (Map<String, Object>) value;
        if (map.containsKey(".sv")) {
            return values.getOrDefault(map.get(".sv"), value);
        }
        HashMap<String, Object> copy = new HashMap<>();
        map.forEach((key, child) -> copy.put(key, resolve(child, values)));
        return copy;
    }

    /** Answers a get: the data at the request's path "p". */
    public synchronized Map<String, Object> get(Map request) {
        received.add("g " + request);
        HashMap<String, Object> reply = new HashMap<>();
        reply.put("s", "ok");
        reply.put("d", ValueNode.at(root, new o7.h_2((String) request.get("p")).segments));
        return reply;
    }
}
