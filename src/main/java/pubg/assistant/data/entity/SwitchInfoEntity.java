/*
 * Room entity for the switch_info table. It stores one boolean state per switch name, and that
 * name is the non-null primary key.
 */
package pubg.assistant.data.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "switch_info")
public class SwitchInfoEntity {
    @NonNull
    @PrimaryKey
    public String switchName;
    /**
     * Defaults to false for a newly built entity until setSwitchState is called.
     */
    public boolean switchState;


    public String getSwitchName() {
        return switchName;
    }

    public boolean isSwitchState() {
        return switchState;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public void setSwitchState(boolean switchState) {
        this.switchState = switchState;
    }

    @Override
    public String toString() {
        return "SwitchInfoEntity{" +
                "switchName='" + switchName + '\'' +
                ", switchState=" + switchState +
                '}';
    }
}
