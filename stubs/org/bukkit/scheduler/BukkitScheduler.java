/* Stand-in of the Bukkit API (see README): only what the plug-in calls. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long now;

	private static class Task {
		final Runnable runnable;
		final long period;
		long next;

		Task(Runnable runnable, long next, long period) { this.runnable = runnable; this.next = next; this.period = period; }
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(task, now + delay, period));
		return tasks.size();
	}

	/** One server tick: runs each task that is due. */
	public void tick() {
		for (Task t : new ArrayList<>(tasks)) if (t.next <= now) {
			t.next += t.period;
			t.runnable.run();
		}
		now++;
	}
}
