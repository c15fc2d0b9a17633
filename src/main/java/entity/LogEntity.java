/*
 * Maps one request log record to a Room table, each public field stored in the column its
 * annotation names.
 */
package entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the request log table "LogTable" (MyDatabase).
 */
@Entity(tableName = "LogTable")
public class LogEntity {
    /**
     * Room treats id 0, the int default, as unset and assigns the next key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "Id")
    public int id;

    @ColumnInfo(name = "RequestName")
    public String requestName;

    @ColumnInfo(name = "RequestParam")
    public String requestParam;

    @ColumnInfo(name = "RequestBody")
    public String requestBody;

    @ColumnInfo(name = "RequestDescription")
    public String requestDescription;

    @ColumnInfo(name = "RequestResponse")
    public String requestResponse;

    @ColumnInfo(name = "RequestErrorResponse")
    public String requestErrorResponse;

    @ColumnInfo(name = "RequestController")
    public String requestController;

    @ColumnInfo(name = "ErrorStackTree")
    public String errorStackTree;

    /**
     * Stored as text, so sorting by this column compares strings rather than times.
     */
    @ColumnInfo(name = "CreatedAt")
    public String createdAt;

    @ColumnInfo(name = "Type")
    public int type;
}
