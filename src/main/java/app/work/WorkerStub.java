/*
 * Final subclass of WorkerStubBase with no members of its own.
 */
package app.work;

public final class WorkerStub extends WorkerStubBase {
}
