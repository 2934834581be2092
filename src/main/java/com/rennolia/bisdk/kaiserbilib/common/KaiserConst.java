/*
 * Groups int codes for task types and coin change types.
 */
package com.rennolia.bisdk.kaiserbilib.common;

public class KaiserConst
{
    /**
     * Inner, non-static classes, but their compile-time constants are read as
     * KaiserConst.TaskType.X with no instance needed.
     */
    public class TaskType
    {
        public static final int TASK_GUIDE_LINE = 1;
        public static final int TASK_MAIN_LINE = 2;
        public static final int TASK_BRANCH_LINE = 3;
        public static final int TASK_DAILY = 4;
        public static final int TASK_ACTIVITY = 5;
        public static final int TASK_OTHER = 6;
    }

    public class CoinChangeType
    {
        public static final int COIN_CONSUME = 0;
        public static final int COIN_GET = 1;
        public static final int COIN_PLAY_GET = 2;
    }
}
