/*
 * Runs an upload as a group of concurrent tasks on a GroupTaskThread. startTasks builds the thread
 * with a handler that forwards to the caller's CompleteHandler, passes it
 * config.concurrentTaskCount task objects, then starts it. Each task runs performTask and calls b
 * on the task it was given once that finishes.
 */
package unnamed;

import com.qiniu.android.utils.GroupTaskThread;

public class GroupUploadTask extends UploadTask {

    /**
     * 任务组线程
     */
    public GroupTaskThread groupTaskThread;

    public GroupUploadTask(UploadConfig config,
                           String targetRegionId,
                           RequestInfo requestInfo,
                           UploadOption uploadOption,
                           UploadRecorder recorder,
                           RecordStore nrec,
                           String key,
                           TokenProvider.Proxy upTokenProxy) {
        super(config, targetRegionId, requestInfo, uploadOption, recorder, nrec, key, upTokenProxy);
    }

    @Override
    public int getTaskCount() {
        return super.getTaskCount();
    }

    @Override
    public void startTasks(final CompleteHandler complete) {
        LogHelper.log("key:" + StringHelper.describe(this.key));
        GroupTaskThread.a_2 completeHandler = new GroupTaskThread.a_2() {
            @Override
            public void complete() {
                complete.complete();
            }
        };
        // Each call replaces the stored thread, so the field keeps only the one from the latest
        // call.
        groupTaskThread = new GroupTaskThread(completeHandler);
        // With a concurrentTaskCount of zero or less, no tasks are passed before start.
        for (int i = 0; i < config.concurrentTaskCount; i++) {
            groupTaskThread.a(new GroupTaskThread.GroupTask() {
                @Override
                public void a(final GroupTaskThread.GroupTask task) {
                    GroupUploadTask.this.performTask(new CompleteHandler() {
                        @Override
                        public void complete() {
                            task.b();
                        }
                    });
                }
            });
        }
        groupTaskThread.start();
    }
}
