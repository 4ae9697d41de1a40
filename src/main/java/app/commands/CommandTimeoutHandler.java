/*
 * Runs a two-stage timeout for device commands on this Handler's looper. Each message uses its
 * what as the device id and a bundle string as its stage. When stage one fires and
 * ListenerRegistry is enabled, the device's state moves from pendingStates to waitingPartitions,
 * sync listeners are told, and stage two is queued ten seconds later. Otherwise, or when stage two
 * fires, every tracked state is drained and passed to onCommandTimeout.
 */
package app.commands;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseIntArray;

import app.api2.SubscriptionManager;
import app.home.callbacks.DeviceCommandDispatcher;
import app.listeners2.ListenerRegistry;
import logging.Logger2;
import app.partition.PartitionSyncListener;
import app.partition.PartitionSyncManager;
import app.request2.IdListRequest;

import java.util.ArrayList;
import java.util.Objects;

public final class CommandTimeoutHandler extends Handler {

  public final String tag = CommandTimeoutHandler.class.getSimpleName();
  /**
   * Maps each device id to the state stored for it while its first-stage timer runs.
   * SparseIntArray.get returns 0 for an absent id, and the check branch reads 0 as not pending.
   */
  public final SparseIntArray pendingStates = new SparseIntArray();
  /**
   * Holds the device ids whose first stage has expired and whose second stage is queued, each with
   * the state carried over from pendingStates.
   */
  public final SparseIntArray waitingPartitions = new SparseIntArray();
  /**
   * This must be a PartitionSyncManager at runtime, because every branch that uses it casts to
   * that class.
   */
  public final CommandTimeoutListener listener;

  public CommandTimeoutHandler(CommandTimeoutListener listener) {
    super();
    this.listener = listener;
  }

  // Collects the states of both timer stages, cancels their pending messages and clears them.
  public final SparseIntArray drainPendingCommands() {
    // waitingPartitions is copied second, so its value wins for an id found in both maps:
    // pendingStates {5:2} and waitingPartitions {5:3, 7:1} give {5:3, 7:1}. removeMessages cancels
    // every queued message with that what, whatever its type.
    SparseIntArray recentPendingCommands = new SparseIntArray();
    for (int i = 0; i < pendingStates.size(); i++) {
      int deviceId = pendingStates.keyAt(i);
      int prevState = pendingStates.get(deviceId);
      recentPendingCommands.put(deviceId, prevState);
      removeMessages(deviceId);
    }
    for (int i = 0; i < waitingPartitions.size(); i++) {
      int deviceId = waitingPartitions.keyAt(i);
      int prevState = waitingPartitions.get(deviceId);
      recentPendingCommands.put(deviceId, prevState);
      removeMessages(deviceId);
    }
    pendingStates.clear();
    waitingPartitions.clear();
    return recentPendingCommands;
  }

  @Override
  public void handleMessage(Message msg) {
    final Bundle bundle = msg.getData();
    final String commandType = bundle.getString("msg_command_type");
    final String message = "CommandType:" + commandType + " Message.What:" + msg.what;
    Logger2.info(tag, message);
    // A message with no command-type string throws NullPointerException here. A type that matches
    // no case is only logged.
    switch (Objects.requireNonNull(commandType)) {
      case "first_command_timer": {
        if (ListenerRegistry.isEnabled()) {
          int deviceId = msg.what;
          int prevState = pendingStates.get(deviceId);
          Logger2.info(tag, "Signal r did not give back response within expected time prevState: " + prevState);
          Message secondMessage = new Message();
          Bundle secondMessageBundle = new Bundle();
          secondMessageBundle.putString("msg_command_type", "second_command_timer");
          secondMessage.setData(secondMessageBundle);
          secondMessage.what = deviceId;
          // prevState is read before the delete, so the state survives the move and a later drain
          // still reports it.
          waitingPartitions.put(deviceId, prevState);
          pendingStates.delete(deviceId);
          PartitionSyncManager syncManager = (PartitionSyncManager) listener;
          syncManager.refreshListeners();
          for (PartitionSyncListener syncListener : syncManager.listeners) {
            syncListener.onFirstCommandTimeout(deviceId);
          }
          // The second stage reuses the device id as what, so a drain cancels it.
          this.sendMessageDelayed(secondMessage, 10000L);
        } else {
          Logger2.info(tag, "Signal r is not active, waiting for polling");
          // With no second stage, every tracked device, not just this one, is reported at once.
          SparseIntArray recentPendingCommands = drainPendingCommands();
          ((PartitionSyncManager) listener).onCommandTimeout(recentPendingCommands);
          pendingStates.delete(msg.what);
        }
        break;
      }
      case "second_command_timer": {
        Logger2.info(tag, "SECOND_COMMAND_TIMER timed out message.what: " + msg.what + " mPartitionsWaitingStateChangeFromAPI: " + waitingPartitions);
        SparseIntArray recentPendingCommands = drainPendingCommands();
        ((PartitionSyncManager) listener).onCommandTimeout(recentPendingCommands);
        break;
      }
      case "check_last_command_state": {
        final ArrayList<Integer> deviceIDs = bundle.getIntegerArrayList("msg_partition_ids");
        boolean isPending = false;
        for (int deviceId : Objects.requireNonNull(deviceIDs)) {
          // One listed id with a positive state in either map is enough. An empty list leaves
          // isPending false and stops the poll.
          if (pendingStates.get(deviceId) > 0 || waitingPartitions.get(deviceId) > 0) {
            isPending = true;
            break;
          }
        }
        if (isPending) {
          Logger2.info(tag, "Action still pending for partitions");
          PartitionSyncManager syncManager = (PartitionSyncManager) listener;
          String requestLog = "makeCheckSecurityPanelLastCommandStateRequest partitionIDs: " + deviceIDs;
          Logger2.info(syncManager.tag, requestLog);
          SubscriptionManager.INSTANCE.makeRequest(new IdListRequest(deviceIDs), DeviceCommandDispatcher.getInstance(), syncManager);
        } else {
          Logger2.info(tag, "Action not pending for partitions, stopping last command state poll");
        }
        break;
      }
    }
  }
}
