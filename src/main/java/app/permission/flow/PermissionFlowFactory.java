/*
 * Maps a permission key string to a handler object that wraps a PermissionFlowItem built from the
 * key and the given int, and records that item in the shared PermissionFlowManager holder's
 * permissionItems under the key. Keys are compared case-insensitively, so "Write" and "write" both
 * produce a WriteExternalGate, but the registered entry keeps the caller's original spelling. The
 * return type is Object, so callers must cast to the handler type they expect.
 */
package app.permission.flow;

import app.permission.flow.gate.AccessibilityGate;
import app.permission.flow.gate.AlertGate;
import app.permission.flow.gate.CaptureGate;
import app.permission.flow.gate.ExplainGate;
import app.permission.flow.gate.GuideGate;
import app.permission.flow.gate.GuideSequenceGate;
import app.permission.flow.gate.OverlayGate;
import app.permission.flow.gate.RecordGate;
import app.permission.flow.gate.UsageGate;
import app.permission.flow.gate.WriteExternalGate;

import app.permission.flow2.PermissionFlowHandler;

import permission.flow.PermissionFlowManager;

import pubg.assistant.libpermission.model.PermissionFlowItem;

public class PermissionFlowFactory {
    /**
     * Each recognised branch creates a fresh PermissionFlowItem(i, str) and hands it to exactly
     * one gate. A null str matches no branch, because equalsIgnoreCase on a literal returns false
     * for null, so it returns null without touching the registry.
     */
    public Object createFlowItem(String str, int i) {
        // Unknown keys yield null and are not registered
        PermissionFlowHandler permissionFlowHandler = null;
        if ("write".equalsIgnoreCase(str)) {
            PermissionFlowItem permissionFlowItem = new PermissionFlowItem(i, str);
            permissionFlowHandler = new WriteExternalGate(permissionFlowItem);
        } else if ("capture".equalsIgnoreCase(str)) {
            PermissionFlowItem permissionFlowItem = new PermissionFlowItem(i, str);
            permissionFlowHandler = new CaptureGate(permissionFlowItem);
        } else if ("record".equalsIgnoreCase(str)) {
            PermissionFlowItem permissionFlowItem = new PermissionFlowItem(i, str);
            permissionFlowHandler = new RecordGate(permissionFlowItem);
        } else if ("retry".equalsIgnoreCase(str)) {
            PermissionFlowItem permissionFlowItem = new PermissionFlowItem(i, str);
            // Key text and gate class do not line up by name: "retry" builds a GuideSequenceGate,
            // "help-overlay" a GuideGate and "hint-first" an AlertGate, so go by this table when
            // adding or changing keys.
            permissionFlowHandler = new GuideSequenceGate(permissionFlowItem);
        } else if ("overlay".equalsIgnoreCase(str)) {
            PermissionFlowItem permissionFlowItem = new PermissionFlowItem(i, str);
            permissionFlowHandler = new OverlayGate(permissionFlowItem);
        } else if ("help-overlay".equalsIgnoreCase(str)) {
            PermissionFlowItem permissionFlowItem = new PermissionFlowItem(i, str);
            permissionFlowHandler = new GuideGate(permissionFlowItem);
        } else if ("hint-first".equalsIgnoreCase(str)) {
            PermissionFlowItem permissionFlowItem = new PermissionFlowItem(i, str);
            permissionFlowHandler = new AlertGate(permissionFlowItem);
        } else if ("usage_access".equalsIgnoreCase(str)) {
            PermissionFlowItem permissionFlowItem = new PermissionFlowItem(i, str);
            permissionFlowHandler = new UsageGate(permissionFlowItem);
        } else if ("explain".equalsIgnoreCase(str)) {
            PermissionFlowItem permissionFlowItem = new PermissionFlowItem(i, str);
            permissionFlowHandler = new ExplainGate(permissionFlowItem);
        } else if ("accessibility".equalsIgnoreCase(str)) {
            PermissionFlowItem permissionFlowItem = new PermissionFlowItem(i, str);
            permissionFlowHandler = new AccessibilityGate(permissionFlowItem);
        }
        if (permissionFlowHandler != null) {
            // The registered value is read back through the handler's flowItem field rather than
            // the local item, and it is keyed by the unnormalised str.
            PermissionFlowManager.PermissionFlowHolder.instance.permissionItems.put(str, permissionFlowHandler.flowItem);
        }
        return permissionFlowHandler;
    }
}
