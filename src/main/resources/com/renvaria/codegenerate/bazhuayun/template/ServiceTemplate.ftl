package ${basePackage}.service;

import java.util.List;

import ${basePackage}.bean.dto.${dtoClassSimpleName};
import ${basePackage}.bean.vo.${voClassSimpleName};

/**
 * Service of table ${tablemodel.tableName}
 * @version ${version}
 */
public interface ${serviceClassSimpleName} {

    List<${voClassSimpleName}> findAll();

    ${voClassSimpleName} save(${dtoClassSimpleName} dto);
}
