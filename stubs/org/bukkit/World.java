// Stand-in for the server API, not the real one: a world holds its name and time.
package org.bukkit;

public class World {

    private final String name;
    private long time;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    /**
     * Any value is kept as given; Bukkit's getTime gives the time of day, 0 to 23999.
     */
    public void setTime(long time) {
        this.time = time;
    }
}
