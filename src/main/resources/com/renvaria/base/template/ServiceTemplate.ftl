package ${packageInfo};

import java.util.List;

import ${poPackageInfo}.${beanClassName}PO;

public interface ${beanClassName}Service {

    List<${beanClassName}PO> list();

    int save(${beanClassName}PO ${beanFieldName});

    int update(${beanClassName}PO ${beanFieldName});
}
