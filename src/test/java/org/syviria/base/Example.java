/*
 * Shows how to wire the DAO for a minimal Person entity against an in-memory H2 database whose
 * schema Hibernate creates when the factory is built. main then saves, in one transaction, each
 * command-line name not already stored, and prints every row.
 */
package org.syviria.base;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.orm.hibernate5.HibernateTransactionManager;
import org.springframework.orm.hibernate5.LocalSessionFactoryBuilder;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * HibernateEntityDao的使用示例.
 * 
 */
public class Example {

	@Entity(name = "Person")
	public static class Person {
		@Id
		@GeneratedValue
		private Long id;
		private String name;

		public Long getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public static HibernateEntityDao<Person, Long> createDao() {
		HibernateEntityDao<Person, Long> dao = new HibernateEntityDao<>(Person.class);
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection closes,
		// so the schema created at build time stays for later sessions.
		dao.setSessionFactory(new LocalSessionFactoryBuilder(new DriverManagerDataSource("jdbc:h2:mem:example;DB_CLOSE_DELAY=-1"))
				.addAnnotatedClasses(Person.class).setProperty("hibernate.hbm2ddl.auto", "create").buildSessionFactory());
		return dao;
	}

	public static void main(String[] args) {
		HibernateEntityDao<Person, Long> dao = createDao();
		// Writes run inside a Spring-managed transaction; the callback returns null because it has
		// no result.
		new TransactionTemplate(new HibernateTransactionManager(dao.getSessionFactory())).execute(status -> {
			for (String name : args) {
				Person person = new Person();
				person.setName(name);
				// The check relies on the query seeing earlier saves in the same transaction.
				if (dao.isUnique(person, "name")) {
					dao.save(person);
				}
			}
			for (Person person : dao.findAll()) {
				// The id printed here was generated when save ran.
				System.out.println(person.getId() + " " + person.getName());
			}
			return null;
		});
	}
}
