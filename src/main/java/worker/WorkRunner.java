package worker;

import concurrent.BaseFuture;

/** Runs a piece of background work; resultFuture holds its outcome. */
public class WorkRunner {
    public final BaseFuture<Object> resultFuture = new BaseFuture<>();
}
