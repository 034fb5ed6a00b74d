/*
 * Empty Room DAO interface; callers cast it to ReporterDaoImpl to reach the database and
 * statements.
 */
package app.report.dao;

import androidx.room.Dao;

@Dao
public interface ReporterDao {

}
