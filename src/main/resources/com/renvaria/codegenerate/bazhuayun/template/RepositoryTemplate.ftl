<#list tablemodel.columnlist as column><#if column.primaryKey><#assign pkType = column.columnJAVAType></#if></#list>
package ${basePackage}.repository;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

import ${basePackage}.bean.entity.${entityClassSimpleName};

/**
 * Repository of table ${tablemodel.tableName}
 * @version ${version}
 */
@Repository
public interface ${repositoryClassSimpleName} extends JpaRepository<${entityClassSimpleName}, ${pkType}> {
}
