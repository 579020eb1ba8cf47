// Stand-in for Google Play services Tasks: produces a task from a result or an error set later.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private Task<T> task = new Task<>(null, new IllegalStateException("not complete"));

    public Task<T> getTask() {
        return task;
    }

    public void setResult(T result) {
        task = new Task<>(result, null);
    }

    public boolean trySetResult(T result) {
        setResult(result);
        return true;
    }

    public void setException(Exception e) {
        task = new Task<>(null, e);
    }

    public boolean trySetException(Exception e) {
        setException(e);
        return true;
    }
}
