/*
 * Runs a wrapped task and logs any Throwable it throws, together with the task name, instead of
 * letting it propagate.
 */
package fix.std.thread;

import fix.std.logging.Logger;
import fix.std.utils.FileUtils;

final class ExecutorTask implements Runnable {
	String name;
	Runnable task;
	
	@Override
	public void run() {
		try {
			task.run();
		} catch (Throwable t) {
			Logger.errorf("FXexecutorFXtools", "Task %s: %s!", name, FileUtils.describe(t));
		}
	}
}
