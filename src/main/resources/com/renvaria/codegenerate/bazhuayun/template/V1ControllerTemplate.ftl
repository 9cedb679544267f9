package ${basePackage}.controller.v1;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import ${basePackage}.bean.vo.${voClassSimpleName};
import ${basePackage}.service.${serviceClassSimpleName};

/**
 * Public API, version 1, of table ${tablemodel.tableName}
 * @version ${version}
 */
@RestController
@RequestMapping("/${controllerMap}")
public class ${controllerClassName} {

    @Autowired
    private ${serviceClassSimpleName} ${serviceClassFieldName};

    @GetMapping
    public List<${voClassSimpleName}> findAll() {
        return ${serviceClassFieldName}.findAll();
    }
}
