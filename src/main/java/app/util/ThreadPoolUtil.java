/*
 * Runs background work on one lazily built, process-wide ThreadPoolExecutor, which both execute
 * and submit obtain through the synchronized getExecutor.
 */
package app.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolUtil {

    /**
     * Null until getExecutor creates it on first use.
     */
    public static ThreadPoolExecutor executor;

    public static void execute(Runnable runnable) {
        ThreadPoolExecutor executor = getExecutor();
        executor.execute(runnable);
    }

    private static synchronized ThreadPoolExecutor getExecutor() {
        // With 4 processors there are 8 core threads, and further tasks wait in a queue of 50. A
        // 9th thread starts only when the queue is full. A task that arrives with 9 busy threads
        // and 50 queued is rejected by AbortPolicy with RejectedExecutionException. The extra
        // thread ends after 5 idle seconds.
        if (executor == null) {
            // 核心线程池大小
            int corePoolSize = Runtime.getRuntime().availableProcessors() * 2;
            // 最大线程池大小
            int maxPoolSize = Runtime.getRuntime().availableProcessors() * 2 + 1;
            // 空闲线程存活时间
            int keepAliveTime = 5;
            // 时间单位
            TimeUnit unit = TimeUnit.SECONDS;
            // 阻塞队列容量
            int capacity = 50;
            // 阻塞队列
            BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<>(capacity);
            // 线程工厂
            ThreadFactory threadFactory = Executors.defaultThreadFactory();
            // 拒绝策略
            ThreadPoolExecutor.AbortPolicy handler = new ThreadPoolExecutor.AbortPolicy();
            // 创建线程池
            executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
        }
        return executor;
    }

    /**
     * Exceptions thrown by the callable are kept in the Future. With execute they surface on the
     * worker thread instead.
     */
    public static <T> Future<T> submit(Callable<T> callable) {
        ThreadPoolExecutor executor = getExecutor();
        return executor.submit(callable);
    }
}
